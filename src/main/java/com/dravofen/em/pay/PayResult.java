/*
 * Parses once in the constructor and ignores other keys; each getter returns null for a null input
 * or a missing key.
 */
package com.dravofen.em.pay;

/**
 * Splits the Alipay result string resultStatus={...};memo={...};result={...} into its parts.
 */
public class PayResult {
	private String resultStatus;
	private String resultInfo;

	public PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			if (part.startsWith("resultStatus={")) {
				resultStatus = valueOf(part);
			} else if (part.startsWith("result={")) {
				resultInfo = valueOf(part);
			}
		}
	}

	private String valueOf(String part) {
		// Without a closing brace the value runs to the end of the part, e.g. "result={abc" gives
		// "abc".
		int end = part.lastIndexOf('}');
		return part.substring(part.indexOf('{') + 1, end < 0 ? part.length() : end);
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResultInfo() {
		return resultInfo;
	}
}
