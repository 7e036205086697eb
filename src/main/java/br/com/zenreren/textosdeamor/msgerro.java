// The app's missing msgerro activity module: shows the log captured by starter (the error report) and closes on its button.
package br.com.zenreren.textosdeamor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Activity that shows the text of starter.logBuffer in a scrolling view above a full-width close
 * button. It reads the buffer once, in onCreate, so text logged later appears only when the
 * activity is created again.
 */
public class msgerro extends Activity {

    public static Class<?> getObject() {
        return msgerro.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText(starter.logBuffer.ToString());
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        // A height of 0 with weight 1 gives the scroll view all the height the button leaves, so a
        // long log scrolls while the button stays on screen.
        layout.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button close = new Button(this);
        close.setText("Fechar");
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        layout.addView(close, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }
}
