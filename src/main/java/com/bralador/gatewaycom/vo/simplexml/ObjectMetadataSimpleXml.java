/*
 * Maps an XML "object" element that describes an object's metadata into its name, optional version
 * and key, and a list of property descriptors, read by the Simple XML library from the
 * annotations. Because the root and each property use strict=false, unknown elements and
 * attributes in the input are skipped rather than failing the read.
 */
package com.bralador.gatewaycom.vo.simplexml;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * POJO that holds Metadata details for a specified object.
 */
@Root(name="object", strict=false)
public class ObjectMetadataSimpleXml implements Serializable
{
    @Attribute(name="name", required=true)
    private String name;
	
	@Attribute(name = "version", required = false)
	private String version;

	@Attribute(name = "key", required = false)
	private String key;
	
	/**
	 * Stays null when no property element is present, because the list is optional.
	 */
	@ElementList(entry = "property", inline=true, required=false)
	private List<Property> properties;

	/**
	 * Returns the name of this Object Metadata.
	 * @return the value of name.
	 */
	public String getName() 
	{
		return name;
	}

	@Override
	public String toString() 
	{
		String value = "Object  [name = " + name + ", values = \n";

		// Needed because properties may be null, which would otherwise throw during the loop.
		if (properties != null)
		{
			for (Property pm : properties)
			{
				value += pm;
			}
		}

		return value + "]\n";
	}

	@Root(name = "property", strict = false)
	static class Property
	{
		@Attribute(name = "type", required = false)
		private String type;

		@Attribute(name = "name", required = true)
		private String name;

		@Attribute(name = "mandatory", required = false)
		private String mandatory;

		@Attribute(name = "access", required = false)
		private String access;

		@Attribute(name = "nullable", required = false)
		private String nullable;

		@Attribute(name = "description", required = false)
		private String description;
		
		@Attribute(name = "codeSetName", required = false)
		private String codeSetName;
		
		/**
		 * These are primitive floats, so a missing rangeMin or rangeMax reads as 0.0 and cannot be
		 * told apart from an explicit zero.
		 */
		@Attribute(name = "rangeMin", required = false)
		private float rangeMin;
		
		@Attribute(name = "rangeMax", required = false)
		private float rangeMax;
		
		@Attribute(name = "enumName", required = false)
		private String enumName;
		
		@Attribute(name = "objectType", required = false)
		private String objectType;
		
		/**
		 * With no name given, the element name comes from the field name, doc.
		 */
		@Element(required = false)
		private Doc doc;
		
		/**
		 * A missing attribute leaves this false.
		 */
		@Attribute(name = "filterable", required = false)
		private boolean filterable;
		
		@Override
		public String toString() 
		{
			// Only the name is printed; the other attributes are left out.
			String value = "  Property [name = " + "[" + name + "]]\n";
			return value;
		}
	}
	
	static class Doc
	{
		@Element(required = false)
		private String internal_mapping;
		
		@Element(required = false)
		private String inherited_property;
	}
}
