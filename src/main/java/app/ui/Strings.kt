package app.ui

/** Message formatting for the index checks (the build has no Guava). */
internal object Strings {

    /**
     * Puts each arg in place of the next "%s" of template; args left over are appended in square
     * brackets, a null arg prints "null".
     */
    fun lenientFormat(template: String, vararg args: Any?): String {
        val builder = StringBuilder(template.length + 16 * args.size)
        var start = 0
        var i = 0
        while (i < args.size) {
            val at = template.indexOf("%s", start)
            if (at == -1) break
            builder.append(template, start, at).append(args[i++].toString())
            start = at + 2
        }
        builder.append(template, start, template.length)
        if (i < args.size) {
            builder.append(args.drop(i).joinToString(", ", " [", "]"))
        }
        return builder.toString()
    }
}
