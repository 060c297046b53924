/*
 * Shows the activity title in upper case in a title view, and makes the close button act as back.
 * setTitle writes to that view only after onPostCreate has bound it, and onPostCreate then copies
 * any title set before.
 */
package app.screens

import android.os.Bundle
import android.view.View
import dk.brivafen.widget.TextView

open class TitleBarActivity : BaseActivity() {

    lateinit var titleView     : TextView
    lateinit var closeButton    : View

    override fun setTitle(newTitle: CharSequence) {
        super.setTitle(newTitle)
        // The title view only exists once onPostCreate has run
        if (::titleView.isInitialized) titleView.text = newTitle.toString().toUpperCase()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        titleView   = findViewById(android.R.id.title)
        closeButton = findViewById(android.R.id.closeButton)
        closeButton.setOnClickListener { goBack(this) }
        titleView.text = title.toString().toUpperCase()
    }

    companion object {
        /**
         * Static so Java callers can use it; it calls the activity's own onBackPressed, so any
         * subclass override runs.
         */
        @JvmStatic
        fun goBack(activity: TitleBarActivity) = activity.onBackPressed()
    }

}
