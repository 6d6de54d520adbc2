package com.bralador.gatewaycom;

/**
 * One condition of a where part: the condition name is written as the XML tag (equal,
 * greaterOrEqual, isNull, ...), the key as its name attribute and the value as its text.
 */
public class WhereCondition {

	private String condition;
	private String key;
	private String value;

	public WhereCondition(String condition, String key, String value) {
		this.condition = condition;
		this.key = key;
		this.value = value;
	}

	public String getCondition() {
		return condition;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
