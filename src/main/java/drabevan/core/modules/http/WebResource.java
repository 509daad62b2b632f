/*
 * Runtime-retained so main can read each handler's HTTP method and path template reflectively.
 */
package drabevan.core.modules.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.RUNTIME )
public @interface WebResource {

	String path();

	String method();
}
