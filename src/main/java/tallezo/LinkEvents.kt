package tallezo

import app.tallezo.ContentBase

/** The connection-links screen's events: the view model takes them with RemoveLinkClicked/Confirmed. */
typealias SpecialEvent = ContentBase

/** Reset the form. */
object ResetClicked : ContentBase()

/** Close the screen without saving. */
object CancelClicked : ContentBase()

/** Save the links (the view model sends them only when canSubmit). */
object SubmitClicked : ContentBase()
