/*
 * Draws a full-width, rounded, flat button with a home icon and the member list label, and invokes
 * the caller's onClick when tapped.
 */
package app.restriction

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

@Composable
fun ShowMemberListButton(onClick: () -> Unit) {
	// The button has no enabled flag, so it is always clickable.
	Button(
		onClick = onClick,
		modifier = Modifier.fillMaxWidth(),
		shape = RoundedCornerShape(12.dp),
		colors = ButtonDefaults.buttonColors(
			containerColor = MemberListButtonColor
		),
		elevation = ButtonDefaults.buttonElevation(
			defaultElevation = 0.dp,
			pressedElevation = 0.dp,
			disabledElevation = 0.dp
		),
		contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp)
	) {
		Icon(
			imageVector = Icons.Default.Home,
			contentDescription = null,
			modifier = Modifier.padding(end = 8.dp)
		)
		Text(text = stringResource(R.string.division_member_list))
	}
}
