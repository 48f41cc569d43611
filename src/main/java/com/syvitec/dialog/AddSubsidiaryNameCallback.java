/*
 * Takes the name typed in the input dialog and passes it to bindSubsidiary, which posts the
 * add-account request.
 */
package com.syvitec.dialog;

class AddSubsidiaryNameCallback implements NameInputListener {
    final SubsidiaryChoiceDialog dialog;

    AddSubsidiaryNameCallback(SubsidiaryChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNameInput(String name) {
        dialog.bindSubsidiary(name);
    }
}
