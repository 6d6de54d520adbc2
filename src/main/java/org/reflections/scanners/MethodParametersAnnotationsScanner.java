/*
 * For every annotation on every method parameter of a scanned class, stores an entry keyed by the
 * annotation type name. Its value is formatted as "class.method:parameter annotation". Annotation
 * types that acceptResult rejects are skipped.
 */
package org.reflections.scanners;

import java.util.Iterator;
import java.util.List;

public class MethodParametersAnnotationsScanner extends AbstractScanner {
   public MethodParametersAnnotationsScanner() {
   }

   public void scan(Object cls) {
      String className = this.getMetadataAdapter().getClassName(cls);
      Iterator methods = this.getMetadataAdapter().getMethods(cls).iterator();

      while(methods.hasNext()) {
         Object method = methods.next();
         List parameterNames = this.getMetadataAdapter().getParameterNames(method);

         // Index j picks both the parameter entry and that parameter's annotation names, which
         // keeps the two aligned.
         for(int j = 0; j < parameterNames.size(); ++j) {
            Iterator annotationNames = this.getMetadataAdapter().getParameterAnnotationNames(method, j).iterator();

            while(annotationNames.hasNext()) {
               String annotationType = (String)annotationNames.next();
               if(this.acceptResult(annotationType)) {
                  // The method object goes into the string through its string form.
                  this.getStore().put(annotationType, String.format("%s.%s:%s %s", new Object[]{className, method, parameterNames.get(j), annotationType}));
               }
            }
         }
      }

   }
}
