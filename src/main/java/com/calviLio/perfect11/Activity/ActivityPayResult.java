/*
 * Shows the outcome of a payment by reading a result flag and a source code from the launching
 * intent's extras, then switching between a success layout and a failure layout. onCreate inflates
 * the layout and sets up the action bar. ui_payResult then looks up the views and calls
 * data_result, which fills them in. Every way out of the screen (the header back icon, the
 * continue or try-again button, and the back key) hands an intent for MainActivity to
 * Utils.createBackStack.
 */
package com.calviLio.perfect11.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.calviLio.perfect11.R;
import com.calviLio.perfect11.util.Utils;
import com.calviLio.perfect11.widget.CustomTextView;

public class ActivityPayResult extends BaseActivity {

    /**
     * Held so the anonymous click listeners can build their MainActivity intents from this
     * activity.
     */
    private Activity mActivity;
    private ImageView imgSuccess, imgFailure;
    private CustomTextView txtMsg, txtPaymentStatus, tvContinuePay, tvTryAgain;
    /**
     * Both stay null when the intent has no extras or lacks the key; they are compared only
     * constant-first, so a null flag falls to the failure branch and a null payFrom to the default
     * success text.
     */
    private String PaySuccessScreenData, payFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ui_payResult calls findViewById, or every lookup returns
        // null.
        setContentView(R.layout.activity_pay_result);
        mActivity = this;
        // initActionBar runs before data_result, which then uses the inherited header views
        // txtHeader and imgLeft.
        initActionBar();
        ui_payResult();
    }

    private void ui_payResult() {
        imgSuccess = (ImageView) findViewById(R.id.imgSuccess);
        imgFailure = (ImageView) findViewById(R.id.imgFailure);
        txtMsg = (CustomTextView) findViewById(R.id.txtMsg);
        txtPaymentStatus = (CustomTextView) findViewById(R.id.txtPaymentStatus);
        tvContinuePay = (CustomTextView) findViewById(R.id.tvContinuePay);
        tvTryAgain = (CustomTextView) findViewById(R.id.tvTryAgain);
        data_result();
    }

    private void data_result() {
        txtHeader.setVisibility(View.VISIBLE);
        txtHeader.setText("PP11");
        imgLeft.setVisibility(View.VISIBLE);
        imgLeft.setImageResource(R.drawable.back_white);
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.createBackStack(new Intent(mActivity, MainActivity.class), mActivity);
            }
        });

        // With no extras at all, both fields keep their null defaults and the screen shows the
        // failure layout.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            PaySuccessScreenData = bundle.getString("ActivityPayResult");
            payFrom = bundle.getString("payFrom");
        }
        // Only the exact string "success" counts as success; any other value, including null,
        // shows the failure layout.
        if ("success".equals(PaySuccessScreenData)) {
            // payFrom picks the success message: "1" and "3" each have their own text, and
            // anything else, e.g. null or "2", gets the default subscription text.
            if ("1".equals(payFrom)) {
                imgSuccess.setVisibility(View.VISIBLE);
                imgFailure.setVisibility(View.GONE);
                txtPaymentStatus.setText("Payment Success");
                txtMsg.setText("Congratulations, Your payment has been processed successfully and you Subscription is confirmed. You will be added to Group Shortly. Contact us in case if you have any query.");
                // The continue button appears only on success and leads back to MainActivity;
                // tvTryAgain keeps whatever visibility the layout gives it.
                tvContinuePay.setVisibility(View.VISIBLE);
                tvContinuePay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.createBackStack(new Intent(mActivity, MainActivity.class), mActivity);
                    }
                });
            } else if ("3".equals(payFrom)) {
                imgSuccess.setVisibility(View.VISIBLE);
                imgFailure.setVisibility(View.GONE);
                txtPaymentStatus.setText("Payment Success");
                txtMsg.setText("Congratulations, Your payment has been processed successfully. Thanks for appreciate our hardwork.");
                tvContinuePay.setVisibility(View.VISIBLE);
                tvContinuePay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.createBackStack(new Intent(mActivity, MainActivity.class), mActivity);
                    }
                });
            }else {
                imgSuccess.setVisibility(View.VISIBLE);
                imgFailure.setVisibility(View.GONE);
                txtPaymentStatus.setText("Payment Success");
                txtMsg.setText("Congratulations, Your payment has been processed successfully and you Subscription is confirmed. You will Receive Every match GL Tips and Preview till next 30 days,  Contact us in case if you have any query.");
                tvContinuePay.setVisibility(View.VISIBLE);
                tvContinuePay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.createBackStack(new Intent(mActivity, MainActivity.class), mActivity);
                    }
                });
            }

        } else {
            // The failure path swaps which icon is visible and reveals tvTryAgain, which routes to
            // MainActivity just like the success buttons.
            imgSuccess.setVisibility(View.GONE);
            imgFailure.setVisibility(View.VISIBLE);
            txtMsg.setText("Payment Unsuccess");
            txtPaymentStatus.setText("Ooops....");
            tvTryAgain.setVisibility(View.VISIBLE);
            tvTryAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.createBackStack(new Intent(mActivity, MainActivity.class), mActivity);
                }
            });
        }
    }

    /**
     * Runs the default back handling, which finishes this activity, and then still routes to
     * MainActivity through Utils.createBackStack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utils.createBackStack(new Intent(mActivity, MainActivity.class), mActivity);
    }

    /************************************* Go To Next Activity **********************************************/
    private void goToNextActivity() {
        // Uses the same MainActivity route as the buttons and the back key.
        Utils.createBackStack(new Intent(mActivity, MainActivity.class), mActivity);
    }
}
