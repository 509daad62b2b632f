/*
 * Renders the Rocker template at views/<templatePath>.rocker.html into a 200 text/html Response.
 */
package drabevan.rocker;

import com.fizzed.rocker.Rocker;

import drabevan.urouting.api.Response;

public class RockerResource {

	public Response renderTemplate( String templatePath ) {
		return new Response( 200, "text/html", Rocker.template( "views/" + templatePath + ".rocker.html" ).render().toString() );
	}
}
