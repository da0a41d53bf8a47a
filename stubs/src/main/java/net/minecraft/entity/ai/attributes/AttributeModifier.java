// Stand-in for Minecraft's AttributeModifier: an amount and its operation (0 add, 1 summed multiplier, 2 own multiplier).
package net.minecraft.entity.ai.attributes;

public class AttributeModifier {
    public final int operation;
    private final double amount;

    public AttributeModifier(double amount, int operation) {
        this.amount = amount;
        this.operation = operation;
    }

    public double func_111164_d() {
        return amount;
    }
}
