package app.chat2

// Links three anchors of the constrained item to the matching anchors of the reference in c.
val ConstraintToParent: Y1.f_2.() -> Unit = {
    e.c(c.e)
    g.c(c.g)
    f.d(c.f)
}
