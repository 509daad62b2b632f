/*
 * Turns any failure into a 500 plain-text Response whose body is the throwable's message.
 */
package drabevan.urouting;

import drabevan.urouting.api.Response;

public class RoutingMethodExceptionHandler {

	public Response handle( Throwable failure ) {
		return new Response( 500, "text/plain", failure.getMessage() );
	}
}
