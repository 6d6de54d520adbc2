/*
 * Holds a drug's parameters keyed by an Integer Key element: the application method, the days to
 * dump milk, the days to withhold meat, and a UOM string. It extends VO and declares its own Key
 * field, and it can only be built from a map passed up with the DrugParameters.class token.
 */
package com.bralador.gatewaycom.vo;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class DrugParameters extends VO {

	public DrugParameters(Map<String, String> map) {
		super(DrugParameters.class, map);
	}

	@Element(name = "Key")
	private Integer key;

	@Element(name = "ApplicationMethod")
	private Integer applicationMethod;

	/**
	 * Counts of whole days, held as Integer so either one may be null.
	 */
	@Element(name = "DumpMilkDays")
	private Integer dumpMilkDays;

	@Element(name = "MeatWithholdDays")
	private Integer meatWithholdDays;

	@Element(name = "UOM")
	private String uom;

	public Integer getKey() {
		return key;
	}

	public void setKey(Integer key) {
		this.key = key;
	}

	public Integer getApplicationMethod() {
		return applicationMethod;
	}

	public void setApplicationMethod(Integer applicationMethod) {
		this.applicationMethod = applicationMethod;
	}

	public Integer getDumpMilkDays() {
		return dumpMilkDays;
	}

	public void setDumpMilkDays(Integer dumpMilkDays) {
		this.dumpMilkDays = dumpMilkDays;
	}

	public Integer getMeatWithholdDays() {
		return meatWithholdDays;
	}

	public void setMeatWithholdDays(Integer meatWithholdDays) {
		this.meatWithholdDays = meatWithholdDays;
	}

	public String getUom() {
		return uom;
	}

	public void setUom(String uom) {
		this.uom = uom;
	}
}
