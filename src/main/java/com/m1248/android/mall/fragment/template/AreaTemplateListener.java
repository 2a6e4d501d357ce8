package com.m1248.android.mall.fragment.template;

import com.m1248.android.mall.model.TemplateInfo;

/**
 * The form fragment of one business template, as CompleteMallTemplateActivity drives it: collect
 * the filled form for submission, and reopen a submitted form for editing. The fragments name
 * these steps differently (buildTemplateInfo / getTemplateInfo, enableEditing / enableEdit); each
 * overrides the name it uses and the others hand on to it.
 */
public interface AreaTemplateListener {
    /**
     * The filled form, or null when it is incomplete.
     */
    default TemplateInfo getTemplateInfo() {
        return buildTemplateInfo();
    }

    default TemplateInfo buildTemplateInfo() {
        return null;
    }

    default void startEdit() {
        enableEditing();
    }

    default void enableEditing() {
        enableEdit();
    }

    default void enableEdit() {
    }

    default void onInfoSaved() {
    }
}
