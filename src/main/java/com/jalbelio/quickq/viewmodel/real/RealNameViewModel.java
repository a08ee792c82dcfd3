/*
 * Wraps the real-name endpoints. Three parameterless requests fetch an access token and two kinds
 * of ticket, each onto its own LiveData. submitRealName posts the identity fields. Nothing here
 * orders these calls or feeds one result into the next, so the screen must gather the token,
 * tickets and nonce itself before submitting.
 */
package com.jalbelio.quickq.viewmodel.real;

import androidx.lifecycle.MutableLiveData;

import com.jalbelio.quickq.bean.AccessTokenBean;
import com.jalbelio.quickq.bean.TicketBean;
import com.jalbelio.quickq.net.ApiCallback;
import com.jalbelio.quickq.net.ApiClient;

public class RealNameViewModel {
    public final MutableLiveData<AccessTokenBean> accessTokenData = new MutableLiveData<>();
    public final MutableLiveData<TicketBean> signTicketData = new MutableLiveData<>();
    public final MutableLiveData<TicketBean> nonceTicketData = new MutableLiveData<>();
    public final MutableLiveData<Void> realNameResult = new MutableLiveData<>();

    public void requestAccessToken() {
        ApiClient.post("real_token", AccessTokenBean.class, ApiCallback.of(accessTokenData::setValue));
    }

    public void requestSignTicket() {
        ApiClient.post("sign_ticket", TicketBean.class, ApiCallback.of(signTicketData::setValue));
    }

    public void requestNonceTicket() {
        ApiClient.post("nonce_ticket", TicketBean.class, ApiCallback.of(nonceTicketData::setValue));
    }

    public void submitRealName(String idNo, String name, String orderNo, String nonce, String type) {
        // The fields are sent as key/value pairs in this order, and realNameResult fires only on
        // success.
        ApiClient.post("real_submit", Void.class, ApiCallback.of(realNameResult::setValue),
                "idNo", idNo, "name", name, "orderNo", orderNo, "nonce", nonce, "type", type);
    }
}
