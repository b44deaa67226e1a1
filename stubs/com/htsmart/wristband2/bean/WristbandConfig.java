/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: the settings and version the wristband reports when it connects. */
package com.htsmart.wristband2.bean;

import com.htsmart.wristband2.bean.config.FunctionConfig;
import com.htsmart.wristband2.bean.config.HealthyConfig;
import com.htsmart.wristband2.bean.config.NotDisturbConfig;
import com.htsmart.wristband2.bean.config.NotificationConfig;
import com.htsmart.wristband2.bean.config.TurnWristLightingConfig;
import com.htsmart.wristband2.internal.Payload;

public class WristbandConfig {
    private FunctionConfig functionConfig;
    private NotificationConfig notificationConfig;
    private HealthyConfig healthyConfig;
    private NotDisturbConfig notDisturbConfig;
    private TurnWristLightingConfig turnWristLightingConfig;
    private WristbandVersion wristbandVersion;

    public FunctionConfig getFunctionConfig() {
        return functionConfig;
    }

    public NotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public HealthyConfig getHealthyConfig() {
        return healthyConfig;
    }

    public NotDisturbConfig getNotDisturbConfig() {
        return notDisturbConfig;
    }

    public TurnWristLightingConfig getTurnWristLightingConfig() {
        return turnWristLightingConfig;
    }

    public WristbandVersion getWristbandVersion() {
        return wristbandVersion;
    }

    public static WristbandConfig readFrom(Payload payload) {
        WristbandConfig config = new WristbandConfig();
        config.functionConfig = FunctionConfig.readFrom(payload);
        config.notificationConfig = NotificationConfig.readFrom(payload);
        config.healthyConfig = HealthyConfig.readFrom(payload);
        config.notDisturbConfig = NotDisturbConfig.readFrom(payload);
        config.turnWristLightingConfig = TurnWristLightingConfig.readFrom(payload);
        config.wristbandVersion = WristbandVersion.readFrom(payload);
        return config;
    }
}
