/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: the heart-rate alarm: limits while moving (dynamic) and at rest (static). */
package com.htsmart.wristband2.bean.config;

import com.htsmart.wristband2.internal.Payload;

public class WarnHeartRateConfig implements Payload.Writable {
    private boolean dynamicEnable;
    private boolean staticEnable;
    private int dynamicValue;
    private int staticValue;

    public void setDynamicEnable(boolean dynamicEnable) {
        this.dynamicEnable = dynamicEnable;
    }

    public void setStaticEnable(boolean staticEnable) {
        this.staticEnable = staticEnable;
    }

    public void setDynamicValue(int dynamicValue) {
        this.dynamicValue = dynamicValue;
    }

    public void setStaticValue(int staticValue) {
        this.staticValue = staticValue;
    }

    @Override
    public void writeTo(Payload payload) {
        payload.put(dynamicEnable).put(staticEnable).put(dynamicValue, 1).put(staticValue, 1);
    }
}
