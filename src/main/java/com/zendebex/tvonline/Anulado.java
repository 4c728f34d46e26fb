/*
 * Shows the activity_anulado layout and nothing else; MainActivity opens it when the fetched
 * "acceso" value is "no".
 */
package com.zendebex.tvonline;

import android.os.Bundle;

public class Anulado extends d.d_2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anulado);
    }

}
