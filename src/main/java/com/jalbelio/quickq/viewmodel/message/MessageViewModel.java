/*
 * Requests a popup via "popup" and publishes the returned ExpireBean on activePopupData.
 */
package com.jalbelio.quickq.viewmodel.message;

import androidx.lifecycle.MutableLiveData;

import com.jalbelio.quickq.bean.ExpireBean;
import com.jalbelio.quickq.net.ApiCallback;
import com.jalbelio.quickq.net.ApiClient;

public class MessageViewModel {
    public final MutableLiveData<ExpireBean> activePopupData = new MutableLiveData<>();

    public void requestActivePopup() {
        ApiClient.post("popup", ExpireBean.class, ApiCallback.of(activePopupData::setValue));
    }
}
