/*
 * Picks the outcome text from boolean extras of the starting intent, then fills the title and
 * description views through the localisation plugin, and sends a tap on Continue back to the base
 * screen. The binding is assigned in onCreate, so onClick relies on onCreate having run first.
 * attachBaseContext and onCreateView pass the context and each inflated view to the same plugin
 * before the platform's own handling.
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
import com.obrelia.mplframework.databinding.ActivityMplGiroPayResponseBinding
import com.obrelia.mplframework.giropay.data.api.MplGiroPayConstants

/**
 * Tells the outcome of the GiroPay set-up at the bank: the one-step-away screen starts it with the
 * extra "success" (card active), "error" or "cancel" set to true. Continue leads back to the base
 * screen.
 */
class MplGiroPayResponseActivity : MplCoreActivity(), View.OnClickListener {
    private lateinit var binding: ActivityMplGiroPayResponseBinding

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMplGiroPayResponseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val titleId: Int
        val descriptionId: Int
        // Order decides ties: success is checked before cancel, so an intent with both set to true
        // shows the success text. The error extra is never read. Any intent without success or
        // cancel set to true falls to the error text, including one with no extras at all.
        when {
            intent.getBooleanExtra(MplGiroPayConstants.SUCCESS, false) -> {
                titleId = R.string.giro_pay_success_title
                descriptionId = R.string.giro_pay_success_text
            }
            intent.getBooleanExtra(MplGiroPayConstants.CANCEL, false) -> {
                titleId = R.string.giro_pay_cancel_title
                descriptionId = R.string.giro_pay_cancel_text
            }
            else -> {
                titleId = R.string.giro_pay_error_title
                descriptionId = R.string.giro_pay_error_text
            }
        }
        binding.giroResponseTitleTxt.text = `$InternalALPlugin`.getStringNoDefaultValue(this, titleId)
        binding.giroResponseDescTxt.text = `$InternalALPlugin`.getStringNoDefaultValue(this, descriptionId)
        binding.continueBtn.setOnClickListener(this)
    }

    override fun onCreateView(name: String?, context: Context?, attrs: AttributeSet?): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }


    override fun onClick(view: View) {
        if (view.id == R.id.continue_btn) {
            val intent = Intent(this, MplBaseActivity::class.java)
            // If a base screen already runs in this task, CLEAR_TOP closes every activity above
            // it, this one included. Otherwise a new base screen starts, and the finish() call
            // below closes this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }
}
