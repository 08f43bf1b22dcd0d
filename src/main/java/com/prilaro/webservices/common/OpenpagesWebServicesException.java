/*
 * Unchecked exception carrying a numeric error code and an optional cause, whose message prefers
 * details from an IOpenpagesException cause over the bare code. Callers build it through the
 * constructors or the static factories, which either reduce a cause to its root or log an
 * arbitrary exception and wrap it. Only the constructors taking a Throwable record a cause that
 * getMessage can read.
 */
package com.prilaro.webservices.common;

import com.prilaro.sdk.OpenpagesSession;
import com.prilaro.sdk.common.IOpenpagesException;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.commons.logging.Log;

public class OpenpagesWebServicesException extends RuntimeException {
	private int mCode;
	private Object[] mExceptionContexts;
	/**
	 * Kept alongside the standard cause so getMessage can read it; stays null for the no-arg and
	 * context-array constructors.
	 */
	private Throwable mCause;
	
	/**
	 * Follows getCause until it returns null and returns the last non-null link; a null argument
	 * yields null, and an exception with no cause yields itself.
	 */
	private static Throwable getRootCause(Throwable t) {
		Throwable c = t;
		for (Throwable r = t; r != null; r = c.getCause()) {
			c = r;
		}
		return c;
	}
	/**
	 * Only builds the exception around the root cause and returns it, without throwing; for A
	 * caused by B caused by C, C becomes the cause.
	 */
	public static OpenpagesWebServicesException throwWebServicesException(int aCode, Throwable cause) {
		final Throwable trueCause = getRootCause(cause);
		return new OpenpagesWebServicesException(aCode, trueCause);
	}
	
	public OpenpagesWebServicesException() {
		super();
	}
	
	public OpenpagesWebServicesException(int aCode, Object[] exceptionContexts) {
		mCode=aCode;
		mExceptionContexts=exceptionContexts;
	}
	
	public OpenpagesWebServicesException(int aCode, Object[] exceptionContexts, Throwable cause) {
		this(aCode, exceptionContexts);
		mCause = cause;
		// Also sets the standard cause so printed stack traces show the chain; super() leaves it
		// unset, so initCause is allowed here.
		initCause(cause);
	}
	
	public OpenpagesWebServicesException(int aCode, Throwable cause) {
		this(aCode, new Object[0], cause);
	}
	
	public String toString() {
		return (getMessage());
	}
	
	public String getMessage() {
		String msg = "Error Code: ";
		// Example: code 500 with a plain cause whose message is "disk full" gives "Error Code:
		// 500\n\ndisk full\n\n"; with an IOpenpagesException cause, the code argument is ignored
		// in favour of that cause's code string and number.
		if(mCause != null && mCause instanceof IOpenpagesException) {
			final IOpenpagesException exc = (IOpenpagesException)mCause;
			
			msg+= exc.getCodeString() + " [" + exc.getErrorNumber() + "]\n\n"; 
			msg+= exc.getErrorMessage().getExceptionText() + "\n\n";
		}
		else {
			msg+= mCode + "\n\n";
			if (mCause != null) {
				msg+= mCause.getMessage() + "\n\n";
			}
		}
		
		return msg;
	}

	
	public static OpenpagesWebServicesException handleOpenpagesWebServiceException(OpenpagesSession session, int code, Exception e)
	{
		Log logger = session.getLogger();
		// NullPointerExceptions are logged as their printed stack trace text; any other exception
		// is passed to the logger as an object.
		if (e instanceof java.lang.NullPointerException)
		{
			StringWriter sw = new StringWriter();
	        PrintWriter pw = new PrintWriter(sw); 
			e.printStackTrace(pw);
	        sw.flush();
	        logger.error(sw.toString());
		}
		else
		{
			logger.error(e);
		}
		// An exception already of this type is returned as is and keeps its own code; others are
		// wrapped directly, not reduced to their root cause.
		if(e instanceof OpenpagesWebServicesException) {
			return (OpenpagesWebServicesException) e;
		}
		
		// Wrap the exception so that it is not a checked Exception
		return new OpenpagesWebServicesException(code, e);
	}	
}
