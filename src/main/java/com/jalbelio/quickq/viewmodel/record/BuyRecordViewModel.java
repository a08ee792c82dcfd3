/*
 * Loads the purchase-record list and publishes it on recordData.
 */
package com.jalbelio.quickq.viewmodel.record;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.jalbelio.quickq.bean.BuyRecordBean;
import com.jalbelio.quickq.net.ApiCallback;
import com.jalbelio.quickq.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class BuyRecordViewModel {
    public final MutableLiveData<List<BuyRecordBean>> recordData = new MutableLiveData<>();

    public void loadBuyRecords() {
        // A TypeToken carries the generic List<BuyRecordBean> type, which a plain Class cannot
        // express. A null body becomes an empty list, so observers never receive null on success.
        ApiClient.post("orders", new TypeToken<List<BuyRecordBean>>() {}.getType(),
                ApiCallback.of((List<BuyRecordBean> list) -> recordData.setValue(list != null ? list : new ArrayList<>())));
    }
}
