package app.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * A headless fragment that starts an activity for result and hands the result to a callback. The request
 * set with startForResult is started once the fragment is added to its activity.
 */
class TaskFragment : Fragment() {
    private var requestCode = 0
    private var intent: Intent? = null
    private var options: Bundle? = null
    private var callback: ((resultCode: Int, data: Intent?) -> Unit)? = null

    fun startForResult(requestCode: Int, intent: Intent, options: Bundle?, callback: (resultCode: Int, data: Intent?) -> Unit) {
        this.requestCode = requestCode
        this.intent = intent
        this.options = options
        this.callback = callback
        if (isAdded) start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        start()
    }

    private fun start() {
        val pending = intent ?: return
        intent = null
        startActivityForResult(pending, requestCode, options)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) callback?.invoke(resultCode, data)
    }
}
