/*
 * Shows the content of a JPush object passed in the launching intent's extras under the key
 * "Jpush", and closes itself when the back view is tapped.
 */
package com.solladex.lorvivo.push;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.home.JPush;

public class SystemActivity extends Activity {


    TextView sys_context;

    View sys_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lorvivo_system);
        sys_context = this.findViewById(R.id.sys_context);

        sys_back = this.findViewById(R.id.sys_back);

        // Both checks cover an activity started without extras; in that case the text view is left
        // as the layout set it.
        if (this.getIntent() != null && this.getIntent().getExtras() != null) {
            JPush jPush = (JPush) this.getIntent().getExtras().get("Jpush");
            if (jPush != null) {
                // Concatenating with an empty string turns a null content into the text "null"
                // instead of throwing.
                sys_context.setText("" + jPush.getContent());
            }
        }
        // 系统返回
        sys_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}
