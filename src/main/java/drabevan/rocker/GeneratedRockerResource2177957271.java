/*
 * Serves GET requests on the templatePath route by reading the templatePath path parameter,
 * passing it to the injected RockerResource's renderTemplate, and writing the returned Response
 * through the response writer. Both the render step and the error step run only off the I/O
 * thread: when called on it, each re-dispatches itself to a worker thread. Any failure is turned
 * into a Response by the exception handler and written the same way.
 */
package drabevan.rocker;

import io.undertow.server.HttpHandler;
import io.undertow.server.HttpServerExchange;

import javax.enterprise.inject.Typed;
import javax.inject.Inject;
import javax.inject.Singleton;

import drabevan.core.modules.http.WebResource;
import drabevan.urouting.RoutingMethodExceptionHandler;
import drabevan.urouting.RoutingMethodParameterReader;
import drabevan.urouting.RoutingMethodResponseWriter;
import drabevan.urouting.api.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
@Typed( HttpHandler.class )
@WebResource( path="/{templatePath}.do/", method="GET" )
public final class GeneratedRockerResource2177957271 implements HttpHandler {

	private static final Logger log = LoggerFactory.getLogger( GeneratedRockerResource2177957271.class );

	@Inject RoutingMethodResponseWriter responseWriter;
	@Inject RoutingMethodParameterReader methodDataProvider;
	@Inject RoutingMethodExceptionHandler exceptionHandler;
	@Inject RockerResource instance;

	@Override
	public void handleRequest( final HttpServerExchange exchange ) throws Exception {
		try{
			runMethod( exchange );			
		} catch (Throwable e) {
			handleException( exchange, e );
		}
	}

	private void runMethod( HttpServerExchange exchange ) {
		runMethod( exchange, null );
	}
	
	private void runMethod( HttpServerExchange exchange, byte[] body ) {
		
		// On the I/O thread the same call is re-queued via dispatch, so the else branch runs on a
		// worker thread where isInIoThread is false.
		if( exchange.isInIoThread() ){
			exchange.dispatch( () -> runMethod( exchange, body ) );
		} else try {
			Response response = instance.renderTemplate	( methodDataProvider.getPathParam(exchange,"templatePath", String.class) );
			responseWriter.write( exchange, response );
		} catch (Throwable e) {
			handleException( exchange, e );
		}
		
	}

	private void handleException( HttpServerExchange exchange, Throwable e ) {
		
		// Same dispatch pattern as runMethod, so the exception handler and writer also run on a
		// worker thread.
		if( exchange.isInIoThread() )
			exchange.dispatch( () -> handleException( exchange, e ) );
		else try {
			Response response = exceptionHandler.handle(e);
			responseWriter.write( exchange, response );
		} catch (Throwable handlingException) {
			// If building or writing the error response fails, both throwables are logged and the
			// exchange is ended, so the request still finishes with no written response.
			log.error("Could not handle the failure. Reason: " + handlingException.getMessage(), handlingException);
			log.error("Original failure reason: " + e.getMessage(), e);
			log.error("Please double check your ExceptionHandler implementations for possible issues...");
			exchange.endExchange();
		}
		
	}

	@Override
	public String toString() {
		// Returns the target resource method's name rather than this handler's class name.
		return "drabevan.rocker.RockerResource.renderTemplate";
	}
}
