/*
 * Indexes one-argument methods as type converters and looks them up by source and target type.
 * scan asks the metadata adapter for each method of a class. It keeps a method that has one
 * parameter entry, does not return void, and has either type accepted by acceptResult. It stores
 * that method's full key under a "from to to" key. getConverters rebuilds the same key from two
 * classes and turns each stored key into a Method through the configured class loaders.
 */
package org.reflections.scanners;

import com.google.common.collect.Sets;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.reflections.util.Utils;

public class ConvertersScanner extends AbstractScanner {
   public ConvertersScanner() {
   }

   public void scan(Object cls) {
      Iterator methods = this.getMetadataAdapter().getMethods(cls).iterator();

      while(methods.hasNext()) {
         Object method = methods.next();
         List parameterNames = this.getMetadataAdapter().getParameterNames(method);
         if(parameterNames.size() == 1) {
            String from = (String)parameterNames.get(0);
            String to = this.getMetadataAdapter().getReturnTypeName(method);
            // A converter needs a return value, and only one of the two types has to pass the
            // filter.
            if(!to.equals("void") && (this.acceptResult(from) || this.acceptResult(to))) {
               String methodKey = this.getMetadataAdapter().getMethodFullKey(cls, method);
               this.getStore().put(getConverterKey(from, to), methodKey);
            }
         }
      }

   }

   /**
    * For example, "java.lang.String" and "int" give the key "java.lang.String to int".
    */
   public static String getConverterKey(String from, String to) {
      return from + " to " + to;
   }

   public static String getConverterKey(Class<?> from, Class<?> to) {
      return getConverterKey(from.getName(), to.getName());
   }

   public Set<Method> getConverters(Class<?> from, Class<?> to) {
      HashSet converters = Sets.newHashSet();
      Iterator methodKeys = this.getStore().get(getConverterKey(from, to)).iterator();

      while(methodKeys.hasNext()) {
         String methodKey = (String)methodKeys.next();
         converters.add((Method) Utils.getMemberFromDescriptor(methodKey, this.getConfiguration().getClassLoaders()));
      }

      return converters;
   }
}
