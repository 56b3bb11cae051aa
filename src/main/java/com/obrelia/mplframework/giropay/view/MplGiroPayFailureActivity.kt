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
import com.obrelia.mplframework.databinding.ActivityMplGiroPayFailureResponseBinding
import com.obrelia.mplframework.utils.AppFlagHolder

/**
 * Shown when the GiroPay card did not become active after the bank step, or the status check
 * failed. OK returns the same way as the timeout screen does.
 */
class MplGiroPayFailureActivity : MplCoreActivity(), View.OnClickListener {
    private lateinit var binding: ActivityMplGiroPayFailureResponseBinding

    /**
     * Wrapping the context before super gets it makes the wrapper the base context of this
     * activity, so every lookup made through the activity's context goes through it.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMplGiroPayFailureResponseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.oneStepAwayTxt.text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.giro_pay_failure_title)
        binding.continueToProceedTxt.text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.giro_pay_failure_text)
        binding.okBtn.setOnClickListener(this)
    }

    /**
     * The plugin sees each view created during inflation first. The view that is returned still
     * comes from super.
     */
    override fun onCreateView(name: String?, context: Context?, attrs: AttributeSet?): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }


    /**
     * Only the OK button is handled here; clicks on any other view are ignored.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.ok_btn) {
            // A caller still waiting for a result gets it; after the notification flow the stack is
            // rebuilt from MplBaseActivity.
            if (!AppFlagHolder.getInstance().isGiroPayNotificationBackPressed) {
                setResult(RESULT_OK)
                finish()
            } else {
                // CLEAR_TOP removes the activities above MplBaseActivity when one is already in
                // the task. finish() also removes this screen.
                val intent = Intent(this, MplBaseActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
        }
    }
}
