package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** One row of ViewModelHelper.ShowMembersList: the member's name. */
@Composable
fun MemberItem(member: String) {
    Text(text = member)
}
