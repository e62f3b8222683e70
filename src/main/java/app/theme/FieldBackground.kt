package app.theme

/** The background of input fields. */
val FieldBackground = AppColors.fieldBackground
