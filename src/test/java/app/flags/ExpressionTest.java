/*
 * Tests the flag expression evaluator. Literals, variable references and wrapped values are joined
 * by a BinaryExpression, which uses a Comparison made by an operator singleton, and are then
 * evaluated against a map of named variable values. The cases cover equality, membership in lists
 * and maps, version ordering and the logical operators. They also cover the errors for an unknown
 * variable and for operands of the wrong type.
 */
package app.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import app.version.Version;

public class ExpressionTest {
    /**
     * Builds the comparison from the operator, evaluates both sides against vars and reads the
     * outcome as a boolean. Left and right keep their order, which matters for the ordering and
     * membership operators.
     */
    private static boolean eval(Expression left, Operator2 operator, Expression right, Map<String, Value> vars) {
        return new BinaryExpression(left, right, operator.createComparison()).evaluate(vars).asBoolean();
    }

    /**
     * Builds a new map on each call, so a test cannot leak changes into another. lang holds a
     * string and osVersion a Version, which keeps the string and version comparisons apart.
     */
    private static Map<String, Value> vars() {
        Map<String, Value> vars = new HashMap<>();
        vars.put("lang", new StringValue("ru"));
        vars.put("osVersion", new VersionValue(new Version("10.2")));
        return vars;
    }

    @Test
    public void evaluatesComparisonsOverDeviceVariables() {
        // A list value: In asks whether the left operand is one of its items, and Has asks whether
        // the list on the left contains the right operand.
        Expression langs = new ValueExpression(new ArrayList<>(Arrays.asList("ru", "en")));
        assertTrue(eval(new VariableReference("lang"), EqualsOperator.INSTANCE, new StringLiteral("ru"), vars()));
        assertFalse(eval(new VariableReference("lang"), NotEqualsOperator.INSTANCE, new StringLiteral("ru"), vars()));
        assertTrue(eval(new VariableReference("lang"), InOperator.INSTANCE, langs, vars()));
        assertFalse(eval(new StringLiteral("tr"), InOperator.INSTANCE, langs, vars()));
        assertTrue(eval(langs, HasOperator.INSTANCE, new StringLiteral("en"), vars()));
        // Versions compare by their numeric parts, not as text. 10.2 is below 10.10 because 2 <
        // 10, although the string "10.2" sorts after "10.10".
        assertTrue(eval(new VariableReference("osVersion"), LessThanOperator.INSTANCE, new ValueExpression(new Version("10.10")), vars()));
        assertTrue(new NotExpression(new BinaryExpression(new StringLiteral("a"), new StringLiteral("b"), EqualsOperator.INSTANCE.createComparison())).evaluate(vars()).asBoolean());
    }

    @Test
    public void hasOfAMapChecksItsKeys() {
        Map<String, String> map = new HashMap<>();
        map.put("ru", "1");
        Comparison has = HasOperator.INSTANCE.createComparison();
        // For a map, Has looks only at keys. "ru" is a key, but "1" is only a value, so it gives
        // false.
        assertTrue(has.compare(new MapValue(map), new StringValue("ru")).asBoolean());
        assertFalse(has.compare(new MapValue(map), new StringValue("1")).asBoolean());
    }

    @Test
    public void unknownVariableFails() {
        try {
            new VariableReference("uuid").evaluate(vars());
            fail();
        } catch (ExpressionError e) {
            assertEquals("There is no variable uuid", e.getMessage());
        }
    }

    @Test(expected = TypeMismatchException.class)
    public void notOfAStringFails() {
        // Not accepts only booleans, so a string operand raises TypeMismatchException.
        new NotExpression(new StringLiteral("x")).evaluate(vars());
    }

    @Test(expected = OperatorTypeException.class)
    public void equalsOfDifferentTypesFails() {
        // Equals refuses operands of different types instead of answering false. A string "10.2"
        // against the Version variable raises OperatorTypeException.
        eval(new StringLiteral("10.2"), EqualsOperator.INSTANCE, new VariableReference("osVersion"), vars());
    }

    @Test
    public void equalsComparesIntegers() {
        assertTrue(EqualsOperator.INSTANCE.createComparison().compare(new IntValue(42), new IntValue(42)).asBoolean());
        assertTrue(NotEqualsOperator.INSTANCE.createComparison().compare(new IntValue(42), new IntValue(7)).asBoolean());
    }

    @Test
    public void andReadsBothOperands() {
        Comparison and = LogicalAndOperator.INSTANCE.createComparison();
        assertFalse(and.compare(new BooleanValue(true), new BooleanValue(false)).asBoolean());
        try {
            // The second operand's type is checked even though the first is already false, so And
            // does not skip past a non-boolean.
            and.compare(new BooleanValue(false), new StringValue("x"));
            fail();
        } catch (TypeMismatchException expected) {
        }
    }

    @Test
    public void greaterAndOrComparisons() {
        Expression version = new ValueExpression(new Version("10.10"));
        // The same versions with the operands swapped: 10.10 > 10.2 holds, the reverse does not,
        // and GreaterOrEqual holds for equal versions.
        assertTrue(eval(version, GreaterThanOperator.INSTANCE, new VariableReference("osVersion"), vars()));
        assertFalse(eval(new VariableReference("osVersion"), GreaterThanOperator.INSTANCE, version, vars()));
        assertTrue(eval(new VariableReference("osVersion"), GreaterOrEqualOperator.INSTANCE, new ValueExpression(new Version("10.2")), vars()));
        assertTrue(OrOperator.INSTANCE.createComparison().compare(new BooleanValue(false), new BooleanValue(true)).asBoolean());
        try {
            // Ordering a string against a Version is refused with the same OperatorTypeException
            // that Equals gives for mismatched types.
            eval(new StringLiteral("a"), GreaterThanOperator.INSTANCE, version, vars());
            fail();
        } catch (OperatorTypeException expected) {
        }
    }
}
