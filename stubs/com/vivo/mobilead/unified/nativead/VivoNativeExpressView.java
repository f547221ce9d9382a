// Stand-in for the vivo ad SDK's native express view, which no registry serves: plain text naming
// its position id.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.TextView;

public class VivoNativeExpressView extends TextView {
    public VivoNativeExpressView(Context context) {
        super(context);
    }
}
