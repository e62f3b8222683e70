package rejection

import navigation2.BaseDataSource

/** The submit button: sends the selected reason back. */
data object SubmitRejection : BaseDataSource()

/** Back or close: leaves without a reason. */
data object DismissRejection : BaseDataSource()
