/*
 * An AspectJ Signature that also exposes the advice Method, plus the member's parameter names and
 * types, its declared exceptions and its return type.
 */
package unnamed;

import java.lang.reflect.Method;
import org.aspectj.lang.Signature;

public interface MemberMetadata
  extends Signature
{
  public abstract Method getAdvice();
  
  @Override
  public abstract Class getDeclaringType();
  
  @Override
  public abstract String getDeclaringTypeName();
  
  public abstract Class[] getExceptionTypes();
  
  @Override
  public abstract int getModifiers();
  
  @Override
  public abstract String getName();
  
  public abstract String[] getParameterNames();
  
  public abstract Class[] getParameterTypes();
  
  public abstract Class getReturnType();
  
  @Override
  public abstract String toLongString();
  
  @Override
  public abstract String toShortString();
}
