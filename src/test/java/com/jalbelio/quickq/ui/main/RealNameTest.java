package com.jalbelio.quickq.ui.main;

import static org.junit.Assert.assertEquals;

import com.jalbelio.quickq.AppTestSupport;
import com.jalbelio.quickq.viewmodel.account.AccountViewModel;

import org.junit.Test;

public class RealNameTest extends AppTestSupport {
    @Test
    public void verifiedTrialPassesSpeedCheck() {
        agree();
        verifiedTrial();
        assertEquals("认证成功", toast());
        AccountViewModel vm = new AccountViewModel();
        vm.checkSpeedPermission("hk-v1");
        await(() -> vm.vipTimeData.getValue() != null || vm.errorData.getValue() != null);
        assertEquals(null, vm.errorData.getValue());
    }
}
