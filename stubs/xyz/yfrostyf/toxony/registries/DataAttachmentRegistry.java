// Stand-in for Toxony's DataAttachmentRegistry (not the real class): the mutagen data attachment Toxony keeps on entities.
package xyz.yfrostyf.toxony.registries;

import java.util.function.Supplier;
import net.neoforged.neoforge.attachment.AttachmentType;
import xyz.yfrostyf.toxony.api.mutagens.MutagenData;

public class DataAttachmentRegistry {
    private static final AttachmentType<MutagenData> MUTAGEN_DATA_TYPE = AttachmentType.builder(MutagenData::new).build();
    public static final Supplier<AttachmentType<MutagenData>> MUTAGEN_DATA = () -> MUTAGEN_DATA_TYPE;
}
