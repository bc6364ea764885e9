/*
 * Describes a method signature that prints itself and lazily resolves its return type and its
 * reflective Method, caching each after the first successful lookup.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.StringTokenizer;

class MethodSignatureImpl extends SignatureBase implements MethodSignature {
    Class returnType;
    private Method advice = null;

    MethodSignatureImpl(int modifiers, String name, Class declaringType,
                        Class[] parameterTypes, String[] parameterNames,
                        Class[] exceptionTypes, Class returnType) {
        super(modifiers, name, declaringType, parameterTypes, parameterNames,
                exceptionTypes);
        this.returnType = returnType;
    }

    /**
     * Returns the first '$'-separated piece that starts with before, after or around, else the
     * whole name; for example a$afterReturning$b gives afterReturning, and a name without '$'
     * comes back unchanged.
     */
    private String toAdviceName(String name) {
        if (name.indexOf('$') == -1) {
            return name;
        }

        StringTokenizer st = new StringTokenizer(name, "$");
        while (st.hasMoreTokens()) {
            String t = st.nextToken();
            if (t.startsWith("before") || t.startsWith("after")
                    || t.startsWith("around")) {
                return t;
            }
        }
        return name;
    }

    @Override
    protected String describe(SignaturePrinter sp) {
        StringBuffer sb = new StringBuffer();

        // Output reads return type, space, declaring type, dot, name, then the parameters and
        // throws clause as the printer formats them.
        if (sp.includeReturnType) {
            sb.append(sp.makeTypeName(getReturnType()));
        }
        if (sp.includeReturnType) {
            sb.append(" ");
        }

        sb.append(sp.makePrimaryTypeName(getDeclaringType(),
                getDeclaringTypeName()));
        sb.append(".");
        sb.append(toAdviceName(getName()));
        sp.addSignature(sb, getParameterTypes());
        sp.addThrows(sb, getExceptionTypes());
        return sb.toString();
    }

    @Override
    public Method getAdvice() {
        // A failed lookup leaves advice null, so the next call tries again.
        if (advice == null) {
            try {
                advice = getDeclaringType().getDeclaredMethod(getName(),
                        getParameterTypes());
            } catch (Exception ex) {
                // the advice stays unresolved when the lookup fails
            }
        }
        return advice;
    }

    @Override
    public Class getReturnType() {
        // A signature built from a string has no return type yet, so it is parsed from that string
        // on first use and then kept.
        if (returnType == null) {
            returnType = extractType(6);
        }
        return returnType;
    }

    MethodSignatureImpl(String stringRep) {
        super(stringRep);
    }
}
