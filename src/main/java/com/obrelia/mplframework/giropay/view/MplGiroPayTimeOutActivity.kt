/*
 * Shows a timeout screen that, on creation, writes the literal string "null" to the stored
 * provision id, which marks it as cleared, and then waits for the OK button. Back presses are
 * swallowed, so OK is the only way out. What OK does depends on two flags in AppFlagHolder: either
 * the screen returns RESULT_OK to its caller, or it reopens MplBaseActivity with a
 * from_timeout_screen extra.
 */
package com.obrelia.mplframework.giropay.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.mplframework.R
import com.obrelia.mplframework.activity.MplBaseActivity
import com.obrelia.mplframework.activity.MplCoreActivity
import com.obrelia.mplframework.databinding.ActivityMplGiroPayTimeoutBinding
import com.obrelia.mplframework.utils.AppFlagHolder
import com.obrelia.mplframework.utils.PreferenceUtil

class MplGiroPayTimeOutActivity : MplCoreActivity(), View.OnClickListener {
    private lateinit var binding: ActivityMplGiroPayTimeoutBinding

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMplGiroPayTimeoutBinding.inflate(layoutInflater)
        setContentView(binding.root)


        PreferenceUtil.instance().saveStringParam("giropay_provision_id", "null")

        binding.okBtn.setOnClickListener(this)


    }
    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing MplBaseActivity, and
     * finish() then drops this screen as well.
     */
    private fun launchBaseActivity(isFromAccount: Boolean) {
        val intent = Intent(this@MplGiroPayTimeOutActivity, MplBaseActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("from_timeout_screen",isFromAccount)
        startActivity(intent)
        finish()
    }
    /**
     * This override is empty, so the back press is ignored.
     */
    override fun onBackPressed() {
    }

    override fun onCreateView(name: String?, context: Context?, attrs: AttributeSet?): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    override fun onClick(view: View) {
        if(view.id == R.id.ok_btn){
            // When the flag is false, the caller simply gets RESULT_OK. When it is true, the extra
            // is true only if fromScreenValue equals "ACCOUNT" exactly, matching case. For
            // example, "account" yields false.
            if (!AppFlagHolder.getInstance().isGiroPayNotificationBackPressed) {

                setResult(RESULT_OK)
                finish()

            } else {
                if (AppFlagHolder.getInstance().fromScreenValue.equals("ACCOUNT")) {
                    launchBaseActivity(true)
                } else {
                    launchBaseActivity(false)
                }
            }
        }
    }

}
