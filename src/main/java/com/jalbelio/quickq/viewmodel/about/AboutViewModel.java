/*
 * Fetches the about list with a parameterless "about" post and publishes a successful result on
 * aboutData.
 */
package com.jalbelio.quickq.viewmodel.about;

import androidx.lifecycle.MutableLiveData;

import com.jalbelio.quickq.bean.AboutBean;
import com.jalbelio.quickq.net.ApiCallback;
import com.jalbelio.quickq.net.ApiClient;

public class AboutViewModel {
    public final MutableLiveData<AboutBean> aboutData = new MutableLiveData<>();

    public void loadAboutList() {
        ApiClient.post("about", AboutBean.class, ApiCallback.of(aboutData::setValue));
    }
}
