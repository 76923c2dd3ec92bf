module datalayer.mapping
{
}
