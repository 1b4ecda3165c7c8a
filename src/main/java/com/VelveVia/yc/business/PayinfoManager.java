package com.VelveVia.yc.business;

/**
 * Holds the bank-card bind state in an eagerly created singleton as two values: one set from a
 * server status string and one set from a boolean result.
 */
public class PayinfoManager {
	private static PayinfoManager instance = new PayinfoManager();

	private BindState bindState;
	private BindState bindStateFlag;

	private PayinfoManager() {
		// Until setBindState runs the state is Undefined, and until setBindStateFlag runs the flag
		// is UnBind.
		bindState = BindState.Undefined;
		bindStateFlag = BindState.UnBind;
	}

	public static PayinfoManager getInstance() {
		return instance;
	}

	public BindState getBindState() {
		return bindState;
	}

	/**
	 * 与银行卡交互的结果，只会是 Success 或 UnBind
	 */
	public BindState getBindStateFlag() {
		return bindStateFlag;
	}

	public void setBindState(String bindState) {
		this.bindState = BindState.getBindStateFromString(bindState);
	}

	public void setBindStateFlag(boolean btnState) {
		this.bindStateFlag = BindState.getBindStateFromBoolean(btnState);
	}

	public enum BindState {
		/**
		 * Each constant carries the status string it is matched against, with "-1" for Undefined.
		 */
		Undefined("-1"), Success("0"), Expired("1"), UnBind("2");

		private String value;

		private BindState(String v) {
			this.value = v;
		}

		protected static BindState getBindStateFromBoolean(boolean state) {
			if (state) {
				return Success;
			} else {
				return UnBind;
			}
		}

		protected static BindState getBindStateFromString(String v) {
			// Each constant's value is compared with v, so "1" gives Expired, while null or an
			// unknown string such as "5" falls through to Undefined.
			if (UnBind.getValue().equals(v)) {
				return UnBind;
			} else if (Success.getValue().equals(v)) {
				return Success;
			} else if (Expired.getValue().equals(v)) {
				return Expired;
			} else {
				return Undefined;
			}
		}

		public String getValue() {
			return value;
		}
	}
}
