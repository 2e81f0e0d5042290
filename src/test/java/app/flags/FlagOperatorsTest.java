/*
 * Evaluates operators through the same BinaryExpression path that ExpressionTest uses, but over a
 * shared static map holding lang ru and appVersion 5.2. The static initializer fills the map once,
 * and the tests only read it, so they may run in any order. Not-in and of take an array on the
 * right; less-or-equal orders versions numerically part by part.
 */
package app.flags;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import app.version.Version;

/** The expression operators that ExpressionTest leaves: "not in", "of" and "<=". */
public class FlagOperatorsTest {
    private static final Map<String, Value> VARS = new HashMap<>();

    static {
        VARS.put("lang", new StringValue("ru"));
        VARS.put("appVersion", new VersionValue(new Version("5.2")));
    }

    private static boolean eval(Expression left, Operator2 operator, Expression right) {
        return new BinaryExpression(left, right, operator.createComparison()).evaluate(VARS).asBoolean();
    }

    private static Expression langs() {
        // Builds a new list on every call, so no test can change another test's array.
        return new ValueExpression(new ArrayList<>(Arrays.asList("ru", "en")));
    }

    @Test
    public void notInAndOfReadTheArrayOnTheRight() {
        // ru is in the array, so not-in is false; tr is not in it, so the next line is true.
        assertFalse(eval(new VariableReference("lang"), NotInOperator.INSTANCE, langs()));
        assertTrue(eval(new StringLiteral("tr"), NotInOperator.INSTANCE, langs()));
        assertTrue(eval(new VariableReference("lang"), OfOperator.INSTANCE, langs()));
        // Strings match exactly.
        assertFalse(eval(new StringLiteral("RU"), OfOperator.INSTANCE, langs()));
    }

    @Test
    public void notInOfTwoStringsIsATypeError() {
        try {
            // A string on the right is not an array, so not-in refuses the pair.
            eval(new VariableReference("lang"), NotInOperator.INSTANCE, new StringLiteral("ru"));
            fail();
        } catch (OperatorTypeException expected) {
        }
    }

    @Test
    public void lessOrEqualOrdersVersionsByTheirParts() {
        assertTrue(eval(new VariableReference("appVersion"), LessOrEqualOperator.INSTANCE, new ValueExpression(new Version("5.2"))));
        // 5.2 ≤ 5.10 holds because the parts compare as numbers, 2 < 10. The reverse check below
        // confirms that 5.10 is not ≤ 5.2.
        assertTrue(eval(new VariableReference("appVersion"), LessOrEqualOperator.INSTANCE, new ValueExpression(new Version("5.10"))));
        assertFalse(eval(new ValueExpression(new Version("5.10")), LessOrEqualOperator.INSTANCE, new VariableReference("appVersion")));
    }
}
