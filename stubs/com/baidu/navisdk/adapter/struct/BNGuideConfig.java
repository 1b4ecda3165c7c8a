// Stand-in for Baidu Navi SDK (not served by any registry).
package com.baidu.navisdk.adapter.struct;

import android.os.Bundle;

public class BNGuideConfig {
    public final Bundle params;

    private BNGuideConfig(Bundle params) {
        this.params = params;
    }

    public static class Builder {
        private Bundle params;

        public Builder params(Bundle params) {
            this.params = params;
            return this;
        }

        public BNGuideConfig build() {
            return new BNGuideConfig(params);
        }
    }
}
