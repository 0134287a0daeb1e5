/*
 * Stand-in for Google's open-source-licences screen (play-services-oss-licenses, not served by the
 * registries here): a plain screen that shows its title.
 */
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class OssLicensesMenuActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = title })
    }
}
