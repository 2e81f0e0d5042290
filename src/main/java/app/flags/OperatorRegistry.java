/*
 * Singleton that maps integer priority levels to lists of operators, from || at level 0 up to "of"
 * at level 4, with all the comparison operators sharing level 3.
 */
package app.flags;

import java.util.LinkedHashMap;

import app.payments.PaymentUtils;
import app.pelledex.CollectionUtils;

public final class OperatorRegistry {
    public static final OperatorRegistry INSTANCE = new OperatorRegistry();
    public final LinkedHashMap operatorsByPriority;
    public int priority;

    public OperatorRegistry() {
        Operator2[] elements;
        elements = new Operator2[]{OrOperator.INSTANCE};
        Operator2[] elements2;
        elements2 = new Operator2[]{LogicalAndOperator.INSTANCE};
        Operator2[] elements3;
        elements3 = new Operator2[]{GreaterOrEqualOperator.INSTANCE, GreaterThanOperator.INSTANCE, LessOrEqualOperator.INSTANCE, LessThanOperator.INSTANCE, NotEqualsOperator.INSTANCE, EqualsOperator.INSTANCE, HasOperator.INSTANCE, InOperator.INSTANCE, NotInOperator.INSTANCE};
        Operator2[] operators;
        operators = new Operator2[]{OfOperator.INSTANCE};
        // priority stays at -1 while the map is being filled and is set to 4, the highest level
        // stored, only at the end.
        this.priority = -1;
        this.operatorsByPriority = new LinkedHashMap();
        PaymentUtils.putEntry(this.operatorsByPriority, 0, CollectionUtils.listOf(elements));
        PaymentUtils.putEntry(this.operatorsByPriority, 1, CollectionUtils.listOf(elements2));
        // Level 2 gets no entry, so looking up 2 in this LinkedHashMap returns null.
        PaymentUtils.putEntry(this.operatorsByPriority, 3, CollectionUtils.listOf(elements3));
        PaymentUtils.putEntry(this.operatorsByPriority, 4, CollectionUtils.listOf(operators));
        this.priority = 4;
    }
}
