/*
 * Dialog button listener that does nothing; the dialog still dismisses itself.
 */
package com.telvinix.cricketfans;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int which) {
    }
}
