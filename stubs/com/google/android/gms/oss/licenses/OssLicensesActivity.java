// Stand-in for Google Play services' open-source licences screen (play-services-oss-licenses), which this project's
// registry does not serve: an empty activity, so the app's pass-code checks can name it. It shows nothing.
package com.google.android.gms.oss.licenses;

import androidx.appcompat.app.AppCompatActivity;

public class OssLicensesActivity extends AppCompatActivity {
}
