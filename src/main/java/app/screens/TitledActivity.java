/*
 * Activity base that shows its title, upper-cased, in a custom text view and closes itself when
 * the home view is clicked.
 */
package app.screens;

import android.os.Bundle;
import android.view.View;

import com.elvidor.fashion.R;

import dk.brivafen.widget.TextView;

public class TitledActivity extends BaseActivity {
    public TextView titleView;
    public View homeButton;

    public void closeActivity() {
        finish();
        // Called right after finish so these enter and exit animations play as this activity
        // closes.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Views are looked up here, after onCreate; setTitle calls made earlier reach only the
        // framework title, and the call at the end copies the current title into titleView.
        titleView = (TextView) findViewById(android.R.id.title);
        homeButton = findViewById(android.R.id.home);

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActivity();
            }
        });

        setTitle(getTitle());
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleView != null) {
            titleView.setText(title.toString().toUpperCase());
        }
    }
}
