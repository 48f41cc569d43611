/*
 * Question button of SubsidiaryChoiceDialog; opens a new SubsidiaryExplainDialog on top without
 * closing the chooser.
 */
package com.syvitec.dialog;

import android.view.View;

class QuestionClickListener implements View.OnClickListener {
    final SubsidiaryChoiceDialog dialog;

    QuestionClickListener(SubsidiaryChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.showQuestionDialog();
    }
}
