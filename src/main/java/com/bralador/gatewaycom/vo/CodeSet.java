/*
 * One entry of a named code set: the set name, an integer item code and its display name, each
 * bound to an XML element. It can be filled from a map through VO, or made empty with the
 * no-argument constructor and then set field by field.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;

/**
 * The entity of the CodeSet.
 * 
 */

public class CodeSet extends VO {

	public CodeSet(Map<String, String> map) {
		super(CodeSet.class, map);
	}

	public CodeSet() {
		super();
	}

	@Element(name = "CodeSetName")
	private String codeSetName;

	@Element(name = "DisplayName")
	private String displayName;

	@Element(name = "ItemCode")
	private Integer itemCode;
	
	
	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Integer getItemCode() {
		return itemCode;
	}

	public void setItemCode(Integer itemCode) {
		this.itemCode = itemCode;
	}

	public String getCodeSetName() {
		return codeSetName;
	}

	public void setCodeSetName(String codeSetName) {
		this.codeSetName = codeSetName;
	}
}
