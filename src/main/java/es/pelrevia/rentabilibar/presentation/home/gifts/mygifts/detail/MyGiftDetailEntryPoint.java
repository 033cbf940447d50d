/*
 * View contract extending BaseView, with one call that hands a GiftModel in.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.detail;

import app.model4.GiftModel;

import app.ui.common.BaseView;

public interface MyGiftDetailEntryPoint extends BaseView {
    void inject(GiftModel giftModel);
}
