// Stand-in for Minecraft's IAttributeInstance and its implementation: a base value and its modifiers.
package net.minecraft.entity.ai.attributes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IAttributeInstance {
    private final double base;
    private final List<AttributeModifier> modifiers = new ArrayList<>();

    public IAttributeInstance(double base) {
        this.base = base;
    }

    public void applyModifier(AttributeModifier modifier) {
        // Minecraft rejects an already applied modifier; this stub keeps duplicates.
        modifiers.add(modifier);
    }

    public double func_111125_b() {
        return base;
    }

    public Collection<AttributeModifier> func_111130_a(int operation) {
        List<AttributeModifier> result = new ArrayList<>();
        for (AttributeModifier modifier : modifiers) {
            if (modifier.operation == operation) {
                result.add(modifier);
            }
        }
        return result;
    }

    /** (base + all op-0 amounts) x (1 + all op-1 amounts) x each (1 + op-2 amount). */
    public double func_111126_e() {
        double value = base;
        for (AttributeModifier modifier : func_111130_a(0)) {
            value += modifier.func_111164_d();
        }
        double multiplier = 1;
        for (AttributeModifier modifier : func_111130_a(1)) {
            multiplier += modifier.func_111164_d();
        }
        value *= multiplier;
        for (AttributeModifier modifier : func_111130_a(2)) {
            value *= 1 + modifier.func_111164_d();
        }
        // Minecraft clamps this to the attribute's range; this stub does not.
        return value;
    }
}
